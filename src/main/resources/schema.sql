-- 组织节点, Node、EhrNode 和 OrganizationRespDto 读的都是它
create table node (
    id bigint primary key,
    name varchar(100),
    pid bigint,
    sys_code varchar(50),
    type int,
    department_level int,
    department_type int,
    is_del int not null default 0,
    enabled int not null default 1,
    calendar_template_id bigint,
    company_id bigint,
    dept_grade_levle_id bigint,
    check_state varchar(1)
);

-- 员工在组织上的角色, role_type 见 RoleType
create table user_role (
    staff_id bigint,
    node_id bigint,
    role_type int
);

create table org_manage_area (
    id bigint primary key,
    node_id bigint,
    bu_id bigint,
    area_id bigint
);

-- 区域, level 见 AreaLevelDepth
create table area (
    id bigint primary key,
    name varchar(50),
    code varchar(20),
    pid bigint,
    level int,
    full_name varchar(200)
);

create table company (
    id bigint primary key,
    name varchar(100)
);

create table business_unit (
    id bigint primary key,
    name varchar(100)
);

-- 员工; 各状态、类型为编码
create table staff (
    id bigint primary key,
    staff_no varchar(20),
    offer_id bigint,
    staff_status int,
    staff_type int,
    chinese_name varchar(50),
    pinyin_name varchar(100),
    english_name varchar(100),
    sex int,
    avatar varchar(200),
    work_email varchar(100),
    work_email_prefix varchar(50),
    country int,
    mobile varchar(20),
    id_type int,
    id_no varchar(50),
    birthday date,
    highest_education int,
    highest_degree int,
    probation_status bigint,
    contract_period int,
    contract_type int,
    node_id bigint,
    grade_id bigint,
    grade_level int,
    position_type int,
    position_id bigint,
    is_teacher int not null default 0,
    social_security_city_id bigint,
    company_id bigint,
    business_unit_id bigint,
    exp_company_id bigint,
    exp_finalcial_depart_id bigint
);

create table grade (
    id bigint primary key,
    name varchar(50)
);

create table position (
    id bigint primary key,
    name varchar(50)
);

create table position_history (
    id bigint primary key,
    staff_no varchar(20),
    old_info varchar(500),
    new_info varchar(500),
    create_time timestamp
);

create table vacation (
    id bigint primary key,
    staff_no varchar(20),
    begin_time timestamp,
    begin_type int,
    end_time timestamp,
    end_type int
);

-- status0 签到状态, status1 签退状态
create table daily_attendance (
    id bigint primary key,
    staff_no varchar(20),
    sign_date date,
    check_in_time timestamp,
    check_out_time timestamp,
    status0 int,
    status1 int
);

-- 日历模板的工作日
create table work_day (
    template_id bigint,
    work_date date
);

-- msg_type 见 MsgType
create table message (
    id bigint primary key,
    staff_id bigint,
    msg_type varchar(10),
    title varchar(200),
    content varchar(2000),
    is_read int not null default 0,
    create_time timestamp
);

-- 申请, status 见 ApproveStatus; 重新发起的申请以 source_id 指向最初的申请
create table apply (
    id bigint primary key,
    staff_id bigint,
    approve_type_id bigint,
    title varchar(200),
    content varchar(2000),
    status int,
    effect_time timestamp,
    source_id bigint,
    create_time timestamp
);

create table approve_node (
    apply_id bigint,
    staff_id bigint,
    status int,
    approve_time timestamp,
    sort int
);

create table approve_copy (
    apply_id bigint,
    staff_id bigint
);

-- HR 系统用户; password 是 salt 加密码的 SHA-256 (十六进制小写), 不存密码本身
create table sys_user (
    id bigint primary key,
    user_name varchar(50) not null unique,
    password varchar(64),
    salt varchar(32),
    staff_id bigint,
    state int default 1
);
